// Stands in for MVVMHabit (me.goldze.mvvmhabit): binding adapters of Spinner: fills it with the
// choices' keys, selects the choice whose value is valueReply, runs the command with the choice the
// user selects.
package me.goldze.mvvmhabit.binding.viewadapter.spinner;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /**
     * @param resource         item layout, 0 for android.R.layout.simple_spinner_item
     * @param dropDownResource drop-down item layout, 0 for simple_spinner_dropdown_item
     */
    public static void onItemSelectedCommand(Spinner spinner, final List<IKeyAndValue> datas, String valueReply,
                                             int resource, int dropDownResource,
                                             final BindingCommand<IKeyAndValue> bindingCommand) {
        if (datas == null) {
            return;
        }
        List<String> keys = new ArrayList<>();
        for (IKeyAndValue item : datas) {
            keys.add(item.getKey());
        }
        if (resource == 0) {
            resource = android.R.layout.simple_spinner_item;
        }
        if (dropDownResource == 0) {
            dropDownResource = android.R.layout.simple_spinner_dropdown_item;
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(spinner.getContext(), resource, keys);
        adapter.setDropDownViewResource(dropDownResource);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (bindingCommand != null && position >= 0 && position < datas.size()) {
                    bindingCommand.execute(datas.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (valueReply != null) {
            for (int i = 0; i < datas.size(); i++) {
                if (valueReply.equals(datas.get(i).getValue())) {
                    spinner.setSelection(i);
                    break;
                }
            }
        }
    }
}
