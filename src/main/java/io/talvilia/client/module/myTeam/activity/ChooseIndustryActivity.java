/*
 * Lets the user pick one industry on a wheel picker and hands it back to the caller. onCreate
 * takes any preselected industry from the "industry" extra, registers this activity as the wheel
 * listener, starts an asynchronous load of the industry list, and sets the industry row's
 * visibility. clearCache fills the wheel from industries and scrolls to the preselected entry.
 * Each non-null wheel selection replaces selectedIndustry, and the save action returns it as
 * RESULT_OK under "industry", or shows a toast while nothing is chosen.
 */
package io.talvilia.client.module.myTeam.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.talvilia.client.R;
import io.talvilia.client.base.BaseCompatActivity;
import io.talvilia.client.base.CustomerApplication;
import io.talvilia.client.bean.Industry;
import io.talvilia.client.util.TextViewUtils;
import io.talvilia.client.util.ToastUtils;
import io.talvilia.client.view.wheelPicker.WheelPicker;

import java.util.List;

public class ChooseIndustryActivity extends BaseCompatActivity implements WheelPicker.OnItemSelectedListener<Industry> {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.wheelPicker)
    WheelPicker wheelPicker;

    @BindView(R.id.tv_industry)
    TextView tv_industry;

    @BindView(R.id.ll_industry)
    LinearLayout ll_industry;

    /**
     * Package-private and only read by the methods here; while it is null or empty,
     * selectCurrentIndustry does nothing and updateIndustryVisibility hides ll_industry.
     */
    List<Industry> industries;
    /**
     * Starts as the caller's industry, which may be null, and is replaced by each non-null wheel
     * selection; save returns whatever it holds.
     */
    private Industry selectedIndustry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_industry);
        ButterKnife.bind(this);
        setTitleWithLeftText(toolbar, "", CustomerApplication.getStringById(R.string.select_industry), CustomerApplication.getStringById(R.string.save));
        // Null when the caller passed no "industry" extra, in which case save keeps showing the
        // toast until the user picks an item.
        selectedIndustry = (Industry)getIntent().getSerializableExtra("industry");
        wheelPicker.setOnItemSelectedListener(this);
        loadIndustries();
        // Called right after the request is queued, so unless industries has been set elsewhere
        // the row starts hidden.
        updateIndustryVisibility();
    }

    @Override
    public void onTitleTitleRightClick(View view) {
        super.onTitleTitleRightClick(view);
        if (selectedIndustry==null){
            ToastUtils.showInfo(this, CustomerApplication.getStringById(R.string.please_choose_industery));
        }else {
            Intent data = new Intent();
            data.putExtra("industry", selectedIndustry);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * The data must be set before selectCurrentIndustry runs, because that method scrolls to an
     * index within the list it just received.
     */
    final void clearCache() {
        wheelPicker.setData(industries);
        selectCurrentIndustry();
    }

    private void loadIndustries() {
        showLoading();
        getApiService().getIndustries().enqueue(new IndustryLoadCallback(this));
    }

    @Override
    public void onItemSelected(WheelPicker picker, Industry data, int position) {
        // Null items are ignored so they cannot wipe out a previous choice.
        if (data!=null) {
            selectedIndustry = data;
            TextViewUtils.setText(tv_industry, data.getName());
        }
    }

    private void selectCurrentIndustry() {
        if (selectedIndustry == null || industries == null || industries.size() <= 0) {
            return;
        }
        TextViewUtils.setText(tv_industry, selectedIndustry.getName());
        for (int i = 0; i < industries.size(); i++) {
            Industry industry = industries.get(i);
            // Compares ids with equals, so the incoming Industry does not have to be the same
            // object as a list entry; selectedIndustry.id must not be null. The first matching
            // index wins, and when nothing matches the wheel keeps its position while tv_industry
            // still shows the name.
            if (selectedIndustry.id.equals(industry.id)) {
                wheelPicker.setSelectedItemPosition(i);
                break;
            }
        }
    }

    final void updateIndustryVisibility() {
        if (industries==null || industries.size()<1){
            ll_industry.setVisibility(View.GONE);
        }else{
            ll_industry.setVisibility(View.VISIBLE);
        }
    }

}
