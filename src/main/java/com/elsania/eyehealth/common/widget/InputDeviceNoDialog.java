/*
 * Shows a modal dialog that asks for a device number for one screening project. A spinner lists
 * the project names from Config.getProjectsArray() and a text field takes the number. The confirm
 * button passes the chosen index, its name and the trimmed number to an EnsureListener, then
 * closes the dialog. The constructor inflates the layout, wires the views, and then disables
 * closing by back press or outside tap.
 */
package com.elsania.eyehealth.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.elsania.common.util.ToastUtils;
import com.elsania.eyehealth.R;
import com.elsania.eyehealth.base.Config;

public class InputDeviceNoDialog extends Dialog {
    private Context context;
    private EnsureListener listener;

    String deviceNo;
    /**
     * Index into PROS of the selected project. It starts at 0 to match the spinner's default
     * selection and is updated by the spinner listener.
     */
    int projectFlag;
    /**
     * Replaced by Config.getProjectsArray() in initView before the adapter is built, so these
     * literal names are never shown.
     */
    String[] PROS = {"视力", "屈光", "疾病史", "龋齿", "身高体重", "血压和生理状况", "脊柱弯曲"};
    EditText editText;
    Spinner spinner;

    public InputDeviceNoDialog(Context context, EnsureListener listener) {
        super(context, R.style.myDialog);
        this.context = context;
        this.listener = listener;
        View view = setView(R.layout.dialog_input_device_no);
        initView(view);
        setDialog();
    }

    private void initView(View view) {
        spinner = view.findViewById(R.id.spinner);
        editText = view.findViewById(R.id.etDeviceNo);
        PROS = Config.getProjectsArray();
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, PROS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        //默认选中
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                //获取选中的位置
                projectFlag = index;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Input that is empty or only whitespace shows a toast and leaves the dialog open. With no
        // listener the click also returns early, so the dialog stays up, since back press and
        // outside taps are disabled.
        view.findViewById(R.id.btnEnsure).setOnClickListener(view1 -> {
            deviceNo = editText.getText().toString().trim();
            if (listener == null) {
                return;
            }
            if (TextUtils.isEmpty(deviceNo)) {
                ToastUtils.showShort("请填写对应检查项目的设备编号");
                return;
            }
            // projectFlag comes from a spinner position over this same PROS array, so the lookup
            // stays in range.
            listener.ensure(projectFlag, PROS[projectFlag], deviceNo);
            dismiss();
        });
    }

    private View setView(int resourceId) {
        View view = LayoutInflater.from(context).inflate(resourceId, null);
        setContentView(view);
        return view;
    }

    private void setDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
    }

    public interface EnsureListener {
        void ensure(int flag, String projectName, String deviceNo);
    }
}
