/*
 * One row of the package list. It turns a package entry into display strings for price, original
 * price and capacity, and turns a tap on the row into an event that carries the package type. The
 * parent view model observes that event and opens the order popup, so the row itself only signals.
 */
package com.zentato.pelbelia.ui.tab_bar.fragment.vip.vm;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.zentato.taotv.R;
import com.zentato.pelbelia.entity.PelbeliaOrderEntity;
import com.zentato.pelbelia.utils.FileSizeUtils;

import java.text.DecimalFormat;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class VipCenterItemViewModel extends ItemViewModel<VipCenterViewModel> {

    public ObservableField<PelbeliaOrderEntity.DataDTO> order = new ObservableField<>();
    /**
     * Placeholder texts that the constructor replaces with values from the entry.
     */
    public ObservableField<String> price = new ObservableField<>("￥2499");
    public ObservableField<String> originalPrice = new ObservableField<>("2899");
    public  ObservableField<String> capacityText = new ObservableField<>("");
    public ObservableField<Boolean> selected = new ObservableField<>(true);

    public UIChangeObservable uiChange = new UIChangeObservable();
    public class UIChangeObservable {
        //选择单位点击事件
        public SingleLiveEvent<Integer> typeEvent = new SingleLiveEvent<>();
    }

    public VipCenterItemViewModel(@NonNull VipCenterViewModel viewModel, PelbeliaOrderEntity.DataDTO dto) {
        super(viewModel);
        order.set(dto);
        // The price gets a ￥ prefix, so a price of 2499 shows as "￥2499". The original price is
        // shown with no prefix.
        price.set("￥"+dto.getPrice());
        originalPrice.set(""+ dto.getOriginal_price()); // 原价
        // This reads the parent's activity, so the parent must have its activity set before any
        // row is built.
        capacityText.set(viewModel.getActivity().getString(R.string.vip_pack_info,
                FileSizeUtils.FormatDiskSize(dto.getCapacity(), new DecimalFormat("#"))));
    }

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Posts the entry's type. LiveData setValue must run on the main thread, which a click
            // handler does.
            uiChange.typeEvent.setValue(order.get().getType());
        }
    });
}
