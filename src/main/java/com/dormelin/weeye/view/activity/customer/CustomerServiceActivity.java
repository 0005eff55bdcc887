/*
 * Opens a customer service screen for one work order and shows its details on one line of text.
 * start packs six values into an Intent under the EXTRA_ keys. onCreate sets the layout, then
 * initView reads five of them back and formats them into the customer_work_order string.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.BaseActivity;

/**
 * Customer service screen for one work order. BaseActivity shows no customer message prompt here.
 */
public class CustomerServiceActivity extends BaseActivity {

    /**
     * These keys are shared by start and initView. A key changed in one place must change in the
     * other, or initView finds nothing under it.
     */
    public static final String EXTRA_CUSTOMER_ID = "customerId";
    public static final String EXTRA_WORK_ORDER_NO = "workOrderNo";
    public static final String EXTRA_CLOUD_TYPE = "cloudType";
    public static final String EXTRA_BRAND = "brand";
    public static final String EXTRA_SN_NUM = "snNum";
    public static final String EXTRA_EXTRA = "extra";

    /**
     * Callers should go through this method so that every key is set. cloudType is stored as an
     * int and must be read back with getIntExtra.
     */
    public static void start(Context context, String customerId, String workOrderNo, int cloudType,
                             String brand, String snNum, String extra) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(EXTRA_CUSTOMER_ID, customerId);
        intent.putExtra(EXTRA_WORK_ORDER_NO, workOrderNo);
        intent.putExtra(EXTRA_CLOUD_TYPE, cloudType);
        intent.putExtra(EXTRA_BRAND, brand);
        intent.putExtra(EXTRA_SN_NUM, snNum);
        intent.putExtra(EXTRA_EXTRA, extra);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        // initView runs after setContentView because it looks up tv_work_order in that layout.
        initView();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.customer_service_title));
        Intent intent = getIntent();
        TextView workOrder = findViewById(R.id.tv_work_order);
        // The arguments are passed in this order: customer id, work order number, cloud type,
        // brand, serial number. A missing cloud type reads as 0 and a missing string extra as
        // null.
        workOrder.setText(getString(R.string.customer_work_order,
                intent.getStringExtra(EXTRA_CUSTOMER_ID),
                intent.getStringExtra(EXTRA_WORK_ORDER_NO),
                intent.getIntExtra(EXTRA_CLOUD_TYPE, 0),
                intent.getStringExtra(EXTRA_BRAND),
                intent.getStringExtra(EXTRA_SN_NUM)));
    }
}
