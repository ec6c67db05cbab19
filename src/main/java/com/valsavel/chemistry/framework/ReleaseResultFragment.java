/*
 * Confirmation screen shown after releasing an order. It reads the order type from the arguments,
 * defaulting to 1, and sets one pair of button and hint texts for type 1 and another for any other
 * type. The button opens the my-orders list through ClickDelegateSee, which reads orderType from
 * this fragment.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.valsavel.chemistry.R;

public class ReleaseResultFragment extends BaseFragment {

    int orderType = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_release_result;
    }

    @Override
    protected void initView(LayoutInflater inflater) {

        Button btn_see = (Button)findView(R.id.btn_see);

        TextView tv_hint_info = (TextView)findView(R.id.tv_hint_info);

        Bundle bundle = getArguments();
        if (null != bundle) {
            orderType = bundle.getInt("type", 1);
        }

        if (orderType == 1) {
            btn_see.setText(R.string.see_release_1);
            tv_hint_info.setText(R.string.hint_release_1);
        } else {
            btn_see.setText(R.string.see_release_2);
            tv_hint_info.setText(R.string.hint_release_2);
        }

        btn_see.setOnClickListener(new ClickDelegateSee(this));
    }
}
