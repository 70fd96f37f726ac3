/*
 * Replacement of the data-binding runtime's ViewStubProxy (android.databinding), written for this
 * build because the 3.x runtime is not served. It holds a ViewStub of a binding layout and, once the
 * stub inflates, binds the inflated layout (when it is a binding layout) inside the containing binding.
 */
package android.databinding;

import android.view.View;
import android.view.ViewStub;

public class ViewStubProxy {
    private ViewDataBinding mViewDataBinding;
    private ViewDataBinding mContainingBinding;

    public ViewStubProxy(ViewStub viewStub) {
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                Object component = mContainingBinding == null ? null : mContainingBinding.mBindingComponent;
                if (inflated.getTag() instanceof String && ((String) inflated.getTag()).startsWith("layout/")) {
                    mViewDataBinding = DataBindingUtil.bind((DataBindingComponent) component, inflated,
                            stub.getLayoutResource());
                }
                if (mContainingBinding != null) {
                    mContainingBinding.invalidateAll();
                    mContainingBinding.executePendingBindings();
                }
            }
        });
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        mContainingBinding = containingBinding;
    }

    /** The binding of the inflated layout; null until the stub is inflated or when it is no binding layout. */
    public ViewDataBinding getBinding() {
        return mViewDataBinding;
    }
}
