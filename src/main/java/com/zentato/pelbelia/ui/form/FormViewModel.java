package com.zentato.pelbelia.ui.form;

import android.app.Application;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zentato.pelbelia.entity.FormEntity;
import com.zentato.pelbelia.ui.base.viewmodel.ToolbarViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.spinner.IKeyAndValue;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * View model of the demo form (fragment_form): a name, a sex spinner, a birthday and a married
 * switch, all written into one FormEntity; submit shows what was entered.
 */
public class FormViewModel extends ToolbarViewModel {

    public FormEntity entity = new FormEntity();

    public List<IKeyAndValue> sexOptions = new ArrayList<>();

    public BindingCommand<IKeyAndValue> sexOnItemSelectedCommand = new BindingCommand<>(item -> {
        // the spinner is bound again after each change of the entity and reports its selection again
        if (!item.getValue().equals(entity.getSex())) {
            entity.setSex(item.getValue());
        }
    });

    public BindingCommand<Boolean> marryCommand = new BindingCommand<>(checked -> entity.setMarry(checked));

    /** The birthday field takes today's date when tapped. */
    public BindingCommand birCommand = new BindingCommand(() ->
            entity.setBir(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));

    public BindingCommand submitCommand = new BindingCommand(() -> ToastUtils.showShort(new Gson().toJson(entity)));

    public FormViewModel(@NonNull Application application) {
        super(application);
        sexOptions.add(new Option("Male", "1"));
        sexOptions.add(new Option("Female", "2"));
    }

    private static class Option implements IKeyAndValue {
        private final String key;
        private final String value;

        Option(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
