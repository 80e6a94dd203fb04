/*
 * Shows one onboarding page. setupView reads an IntroContentModel from the fragment arguments and
 * fills the binding with either an animation or a static image, plus title and body text. The
 * nested model is a Parcelable value class. writeToParcel and its creator write and read its
 * fields in one fixed order, and the class supplies value-based equals, hashCode and toString.
 */
package co.solvaza.castandroid.views.onboarding;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import co.solvaza.castandroid.databinding.FragmentIntroContentBinding;
import co.solvaza.library.views.base.CommonBaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class IntroContentFragment extends CommonBaseFragment<FragmentIntroContentBinding> {
    @Override
    public void setupView(final Bundle savedInstanceState) {
        final FragmentIntroContentBinding binding = this.binding;
        // A missing binding, arguments bundle or model under EXTRA_INTRO_CONTENT_MODEL makes setup
        // return quietly, leaving the views as inflated.
        if (binding == null) {
            return;
        }
        final Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        final IntroContentModel introContentModel = arguments.getParcelable("EXTRA_INTRO_CONTENT_MODEL");
        if (introContentModel == null) {
            return;
        }

        // The flag picks the source: the animationRes string for the animation view, or else the
        // imageContentRes drawable id. The unused field is ignored.
        if (introContentModel.showAnimation) {
            binding.animationView.setAnimation(introContentModel.animationRes);
        } else {
            binding.animationView.setImageResource(introContentModel.imageContentRes);
        }
        // Both are string resource ids resolved here, so an id that does not exist throws during
        // setup.
        binding.titleText.setText(getString(introContentModel.mainContentRes));
        binding.bodyText.setText(getString(introContentModel.subContentRes));
    }

    public IntroContentFragment() {
        super(FragmentIntroContentBinding.class);
    }

    public static final class IntroContentModel implements Parcelable {
        public static final Parcelable.Creator<IntroContentModel> CREATOR = new IntroContentModelCreator();
        public final int imageContentRes;
        public final String animationRes;
        public final int mainContentRes;
        public final int subContentRes;
        public final boolean showAnimation;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeInt(this.imageContentRes);
            out.writeString(this.animationRes);
            out.writeInt(this.mainContentRes);
            out.writeInt(this.subContentRes);
            out.writeInt(this.showAnimation ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntroContentModel)) {
                return false;
            }
            IntroContentModel model = (IntroContentModel) o;
            if (imageContentRes != model.imageContentRes) {
                return false;
            }
            if (!Intrinsics.areEqual(animationRes, model.animationRes)) {
                return false;
            }
            if (mainContentRes != model.mainContentRes) {
                return false;
            }
            if (subContentRes != model.subContentRes) {
                return false;
            }
            return showAnimation == model.showAnimation;
        }

        @Override
        public int hashCode() {
            int result = imageContentRes * 31;
            // Standard multiplier-31 fold. For imageContentRes 1, mainContentRes 2, subContentRes
            // 3, showAnimation true and an animationRes hash h, the result is
            // (((31+h)*31+2)*31+3)*31+1 = 925537 + 29791h, with int overflow wrapping.
            int combined = (((result + animationRes.hashCode()) * 31 + mainContentRes) * 31 + subContentRes) * 31;
            int animationFlag = this.showAnimation ? 1 : 0;
            // Adds 1 when showAnimation is true and 0 when it is false.
            return combined + (animationFlag != 0 ? 1 : animationFlag);
        }

        @Override
        public String toString() {
            return new StringBuilder("IntroContentModel(imageContentRes=")
                    .append(imageContentRes).append(", animationRes=").append(animationRes)
                    .append(", mainContentRes=").append(mainContentRes).append(", subContentRes=").append(subContentRes)
                    .append(", showAnimation=").append(showAnimation).append(')').toString();
        }

        public static final class IntroContentModelCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back in the order writeToParcel wrote; any nonzero flag int counts as
                // true.
                return new IntroContentModel(parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
            }

            @Override
            public Object[] newArray(int size) {
                return new IntroContentModel[size];
            }
        }

        public IntroContentModel(int imageContentRes, String animationRes, int mainContentRes, int subContentRes, boolean showAnimation) {
            // animationRes must be non-null even when showAnimation is false. A null read by
            // createFromParcel also throws here.
            Intrinsics.checkNotNullParameter(animationRes, "animationRes");

            this.imageContentRes = imageContentRes;
            this.animationRes = animationRes;
            this.mainContentRes = mainContentRes;
            this.subContentRes = subContentRes;
            this.showAnimation = showAnimation;
        }
    }
}
