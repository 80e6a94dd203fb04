package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * A store screen's view of the billing manager: the products with their purchases
 * (skuDetailsLiveData) and the user's purchases (purchasesLiveData).
 */
public class ViewModelCommon extends ViewModel {
    public final BillingClientManager billingManager;
    public final LiveData<List<SkuDetailsWrapper>> skuDetailsLiveData;
    public final LiveData<List<Purchase>> purchasesLiveData;

    public ViewModelCommon(BillingClientManager billingManager) {
        this.billingManager = billingManager;
        this.skuDetailsLiveData = billingManager.skuDetailsLiveData;
        this.purchasesLiveData = billingManager.purchasesLiveData;
    }
}
