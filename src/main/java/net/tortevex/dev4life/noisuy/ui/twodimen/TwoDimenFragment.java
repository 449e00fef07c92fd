/*
 * Shows a two-tab pager for the two-dimensional calculator beneath a banner ad. onCreateView
 * inflates the layout and requests an ad; onViewCreated then creates the tab adapter on the child
 * fragment manager, ties it to the TabLayout and hands it to the ViewPager. Position 0 is a
 * calculation page and position 1 a saved-entity page, titled from string resources.
 */
package net.tortevex.dev4life.noisuy.ui.twodimen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.calc.ui.CalcTwoDimenFragment;
import app.calc.ui.SavedEntityFragment;

import net.tortevex.dev4life.noisuy.R;

public class TwoDimenFragment extends Fragment {

    public ViewPager viewPager;
    public FragmentPagerAdapter pagerAdapter;
    public AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_two_dimen, container, false);
        adView = (AdView) root.findViewById(R.id.adView);
        // A new request is built each time the view is inflated, so returning to this screen loads
        // another ad.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);

        // Pages live in the child fragment manager, tying their lifecycle to this fragment.
        pagerAdapter = new TwoDimenTabAdapter(getChildFragmentManager());
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        // Linking comes before setAdapter; the TabLayout follows the pager's adapter changes and
        // creates one tab per page title once the adapter arrives.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(pagerAdapter);
    }

    class TwoDimenTabAdapter extends FragmentPagerAdapter {

        public TwoDimenTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Since getCount is 2, only positions 0 and 1 are requested and the null default is
            // not reached.
            switch (position) {
                case 0:
                    return new CalcTwoDimenFragment();
                case 1:
                    return new SavedEntityFragment();
                default:
                    return null;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
           // Position 0 gets the calculation title and every other position, here 1, the history
           // title.
           return position == 0 ? getString(R.string.tab_calculation) : getString(R.string.tab_history);
        }

        @Override
        public int getCount() {
            return 2;
        }

    }

}
