/*
 * A ViewModel that exposes the billing manager's own product and purchase LiveData objects, so
 * every observer sees the manager's updates. skuItems alone belongs to this class.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import co.solvaza.library.objects.SkuInfo;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * A store screen's view of the billing manager: the products with their purchases
 * (skuDetailsLiveData), the user's purchases (purchasesLiveData) and, for the old direct store, the
 * rows it shows (skuItems), which SkuDetailsObserver makes from the products.
 */
public class ViewModelCommon extends ViewModel {
    public final BillingClientManager billingManager;
    public final LiveData<List<SkuDetailsWrapper>> skuDetailsLiveData;
    public final LiveData<List<Purchase>> purchasesLiveData;
    /**
     * skuItems starts with no value, so its observers receive nothing until it is set.
     */
    public final MutableLiveData<List<SkuInfo>> skuItems = new MutableLiveData<>();

    public ViewModelCommon(BillingClientManager billingManager) {
        this.billingManager = billingManager;
        this.skuDetailsLiveData = billingManager.skuDetailsLiveData;
        this.purchasesLiveData = billingManager.purchasesLiveData;
    }
}
