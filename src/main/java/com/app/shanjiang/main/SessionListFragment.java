/*
 * Builds the session list screen through data binding, attaching a SessionListViewModel made from
 * the host activity and the binding. The inflated root view is cached in the fragment and returned
 * again on later onCreateView calls instead of being rebuilt.
 */
package com.app.shanjiang.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.FragmentSessionListBinding;
import com.app.shanjiang.user.viewmodel.SessionListViewModel;

public class SessionListFragment extends BaseFragment {

    private FragmentSessionListBinding binding;
    private View rootView  = null;

    public FragmentSessionListBinding   getBinding(){
        return binding;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflation and view-model setup happen only on the first call. Later calls detach the
        // cached root from its old parent, because a view can have only one parent and the
        // container adds the returned view again.
        if(rootView == null){
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_session_list,container,false);
            rootView = binding.getRoot();
            SessionListViewModel viewModel = new SessionListViewModel(getActivity(),binding);
            binding.setViewModel(viewModel);
            binding.executePendingBindings();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if(parent !=null){
            parent.removeView(rootView);
        }
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();

    }
}
