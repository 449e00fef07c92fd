/*
 * Offers a read-only text LiveData that this class never sets, so observers receive no value from
 * it.
 */
package app.calc.core.base.viewmodel.method;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MethodViewModel extends ViewModel {
    private final MutableLiveData<String> text = new MutableLiveData<>();

    public LiveData<String> getText() {
        return text;
    }
}
