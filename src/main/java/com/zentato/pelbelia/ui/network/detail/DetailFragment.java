/*
 * Shows a single DemoEntity item. The fragment takes the item from its argument bundle under the
 * key "entity" and hands it to DetailViewModel, whose observable field the fragment_detail layout
 * binds to.
 */
package com.zentato.pelbelia.ui.network.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zentato.taotv.R;
import com.zentato.pelbelia.databinding.FragmentDetailBinding;
import com.zentato.pelbelia.entity.DemoEntity;

import me.goldze.mvvmhabit.base.BaseFragment;

public class DetailFragment extends BaseFragment<FragmentDetailBinding, DetailViewModel> {
    private DemoEntity.ItemsEntity entity;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_detail;
    }

    @Override
    public int initVariableId() {
        return 9;
    }

    @Override
    public void initData() {
        viewModel.setDemoEntity(entity);
    }

    @Override
    public void initParam() {
        //获取传递过来的数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, entity stays null and initData then passes null to the view
            // model.
            entity = bundle.getParcelable("entity");
        }
    }
}
