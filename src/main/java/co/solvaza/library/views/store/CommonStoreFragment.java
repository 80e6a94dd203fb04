/*
 * Builds the store screen inside the fragment's binding. setupView creates a ViewModelCommon
 * through ViewModelFactory, attaches a PurchaseStoreAdapter to listView and then observes two
 * LiveData streams. Loaded SKU details are ordered by the store config's product ids, paired with
 * their IAPItem and set on the adapter, while purchase lists go to PurchasesObserver, which
 * updates the adapter's lifetime flag. Row clicks go to SkuItemClickListener, which reaches the
 * view model through getViewModel(). setupView also inflates the subscription terms view, wires
 * its privacy and terms ripples and shows the terms string as HTML.
 */
package co.solvaza.library.views.store;

import android.app.Application;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import co.solvaza.library.R;
import co.solvaza.library.databinding.StoreFragmentBinding;
import co.solvaza.library.objects.IAPItem;
import co.solvaza.library.objects.SkuInfo;
import co.solvaza.castandroid.objects.StoreConfigItem;
import co.solvaza.library.views.base.CommonBaseFragment;

import com.andexert.library.RippleView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtilsKt;
import unnamed.ProductAdapterHelper;
import unnamed.ObserverWrapper;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PrivacyClickListener;
import unnamed.PurchaseStoreAdapter;
import unnamed.SkuDetailsWrapper;
import unnamed.ViewModelCommon;
import unnamed.ViewModelFactory;
import unnamed.TermsClickListener;
import kotlin.Unit;

public class CommonStoreFragment extends CommonBaseFragment<StoreFragmentBinding> {

    public static final int DEFAULT_FLAG = 0;

    /**
     * Assigned in setupView; getViewModel() throws UninitializedPropertyAccessException if it is
     * read before that.
     */
    public ViewModelCommon viewModel;

    public final ViewModelCommon getViewModel() {
        ViewModelCommon viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        // Never reached, since the call above always throws; it only ends the method for the
        // compiler.
        throw null;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        StoreFragmentBinding binding = this.binding;
        if (binding != null) {
            Application application = requireActivity().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
            Intrinsics.checkNotNull(null);
            this.viewModel = new ViewModelProvider(this, new ViewModelFactory(application, null)).get(ViewModelCommon.class);
            RecyclerView listView = binding.listView;
            listView.setNestedScrollingEnabled(false);
            PurchaseStoreAdapter adapter = new PurchaseStoreAdapter(new ArrayList<SkuInfo>(), R.layout.item_purchase_store);
            RecyclerView listSkuView = binding.listView;
            Intrinsics.checkNotNullExpressionValue(listSkuView, "listView");
            ProductAdapterHelper.attachTo(adapter, listSkuView);
            // The listener keeps this fragment so that a click can later reach the view model and
            // the activity.
            adapter.itemClickListener = new SkuItemClickListener(adapter, this);
            LiveData skuDetailsLiveData = getViewModel().skuDetailsLiveData;
            Function1<List<? extends SkuDetailsWrapper>, Unit> skuListObserver = new Function1<List<? extends SkuDetailsWrapper>, Unit>() {
                @Override
                public Unit invoke(List<? extends SkuDetailsWrapper> skuDetailsList) {
                    List<? extends SkuDetailsWrapper> loadedSkuDetails = skuDetailsList;
                    AppUtilsKt.logMessage("Sku list " + loadedSkuDetails.size());
                    Objects.requireNonNull(CommonStoreFragment.this);
                    StoreConfigItem storeConfigItem = StoreConfigItem.Companion.get("");
                    Objects.requireNonNull(CommonStoreFragment.this);
                    Iterable<IAPItem> iapItems = IAPItem.Companion.parseList("");
                    // A missing store config yields an empty id list, and the adapter is then
                    // given no rows.
                    Iterable items = storeConfigItem != null ? storeConfigItem.getItems() : null;
                    Iterable productIds = items == null ? EmptyList.INSTANCE : items;
                    ArrayList<SkuDetailsWrapper> orderedSkuDetails = new ArrayList<>();
                    // Keep the configured order and drop ids without loaded details
                    for (String productId : (Iterable<String>) productIds) {
                        // Linear search per configured id, where the first loaded entry with an
                        // equal product id wins. Example: config ids [a, b, c] with loaded details
                        // for c and a gives [a, c], and b is dropped.
                        Iterator<? extends SkuDetailsWrapper> skuDetailsIterator = loadedSkuDetails.iterator();
                        Object matchingSkuDetails;
                        while (true) {
                            if (skuDetailsIterator.hasNext()) {
                                SkuDetailsWrapper next = skuDetailsIterator.next();
                                if (Intrinsics.areEqual(next.getSkuDetails().getProductId(), productId)) {
                                    matchingSkuDetails = next;
                                    break;
                                }
                            } else {
                                matchingSkuDetails = null;
                                break;
                            }
                        }
                        SkuDetailsWrapper skuDetails = (SkuDetailsWrapper) matchingSkuDetails;
                        if (skuDetails != null) {
                            orderedSkuDetails.add(skuDetails);
                        }
                    }
                    ArrayList<SkuDetailsWrapper> keptSkuDetails = orderedSkuDetails;
                    // Presized to the number of kept entries; collectionSizeOrDefault falls back
                    // to 10 only for iterables that are not collections.
                    ArrayList skuInfos = new ArrayList(CollectionsKt.collectionSizeOrDefault(keptSkuDetails, 10));
                    for (SkuDetailsWrapper skuDetailsWrapper : keptSkuDetails) {
                        // Finds the first IAPItem whose getItem() equals this product id.
                        Iterator<IAPItem> iapItemIterator = iapItems.iterator();
                        Object iapItem;
                        while (true) {
                            if (iapItemIterator.hasNext()) {
                                iapItem = iapItemIterator.next();
                                if (Intrinsics.areEqual(((IAPItem) iapItem).getItem(), skuDetailsWrapper.getSkuDetails().getProductId())) {
                                    break;
                                }
                            } else {
                                iapItem = null;
                                break;
                            }
                        }
                        // Throws NullPointerException when a kept SKU has no matching IAPItem, so
                        // the adapter is not updated for that emission.
                        Intrinsics.checkNotNull(iapItem);
                        skuInfos.add(new SkuInfo(skuDetailsWrapper, (IAPItem) iapItem));
                    }
                    // Passes the paired list to the adapter each time the SKU details LiveData
                    // emits.
                    adapter.setItems(skuInfos);
                    return Unit.INSTANCE;
                }
            };
            // Observed with this fragment as lifecycle owner, so updates stop once the fragment is
            // destroyed.
            skuDetailsLiveData.observe(this, new ObserverWrapper(skuListObserver, 6));
            LiveData purchasesUpdatedLiveData = getViewModel().purchasesLiveData;
            PurchasesObserver purchasesObserver =
                    new PurchasesObserver(adapter);
            // Purchase lists update the shared adapter's lifetime flag, which SkuItemClickListener
            // reads on each click.
            purchasesUpdatedLiveData.observe(this, new ObserverWrapper(purchasesObserver, 4));
            int subscriptionTermView = R.layout.subcription_terms_view;
            StoreFragmentBinding binding3 = this.binding;
            if (binding3 != null) {
                // With attachToRoot set to true, inflate adds the terms layout to
                // subscriptionTermsView and returns that container, so the lookups below search
                // within it.
                View layout = LayoutInflater.from(getContext()).inflate(subscriptionTermView, binding3.subscriptionTermsView, true);
                final RippleView privacyTextView = layout.findViewById(R.id.privacyPolicyTextView);
                final RippleView termsView = layout.findViewById(R.id.termAndConditionsTextView);
                TextView termsTextView = (AppCompatTextView) layout.findViewById(R.id.termTextView);
                privacyTextView.setOnRippleCompleteListener(new PrivacyClickListener(this));
                termsView.setOnRippleCompleteListener(new TermsClickListener(this));
                String subscriptionTerm = getString(R.string.subscription_term);
                Intrinsics.checkNotNullParameter(subscriptionTerm, "<this>");
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, so the string's HTML tags are
                // rendered as styled text.
                Spanned fromHtml = HtmlCompat.fromHtml(subscriptionTerm, 0);
                Intrinsics.checkNotNullExpressionValue(fromHtml, "fromHtml(\n    this, Html\u2026t.FROM_HTML_MODE_LEGACY\n)");
                termsTextView.setText(fromHtml);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public CommonStoreFragment() {
        super(StoreFragmentBinding.class);
    }
}
