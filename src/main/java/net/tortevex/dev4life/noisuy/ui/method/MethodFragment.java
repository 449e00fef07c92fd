/*
 * Shows a bundled HTML help page in a WebView, choosing the Vietnamese or English asset from the
 * device's default locale each time the view is created.
 */
package net.tortevex.dev4life.noisuy.ui.method;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.calc.core.base.viewmodel.method.MethodViewModel;

import net.tortevex.dev4life.noisuy.R;

import java.util.Locale;

public class MethodFragment extends Fragment {

    public MethodViewModel methodViewModel;
    public String VI_URL = "file:///android_asset/support_vi.html";
    public String EN_URL = "file:///android_asset/support_en.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Get view model
        methodViewModel = ViewModelProviders.of(this)
                .get(MethodViewModel.class);

        View root = inflater.inflate(R.layout.fragment_method, container, false);

        // Live data changed
        methodViewModel.getText().observe(this, s -> {
        });

        /** Web view */
        WebView webView = root.findViewById(R.id.webview);
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // Only the language code is compared, so vi_VN and plain vi both load the Vietnamese page,
        // while any other language, such as fr, falls back to English.
        String url = lang.equals("vi") ? VI_URL : EN_URL;
        webView.loadUrl(url);
        return root;
    }

}
