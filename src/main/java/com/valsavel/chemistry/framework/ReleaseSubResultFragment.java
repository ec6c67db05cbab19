/*
 * Confirmation screen shown after releasing a sub-order. It picks the button and hint texts from
 * the order type argument, greets the signed-in user by nickname, and wires the button to
 * MyOrdersClickListener.
 */
package com.valsavel.chemistry.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import com.valsavel.chemistry.R;
import com.valsavel.chemistry.entry.UserInfo;

public class ReleaseSubResultFragment extends BaseFragment {

    int orderType = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_release_sub_result;
    }

    @Override
    protected void initView(LayoutInflater inflater) {

        Button btn_see = (Button)findView(R.id.btn_see);

        TextView tv_hint_info = (TextView)findView(R.id.tv_hint_info);

        Bundle bundle = getArguments();
        if (null != bundle) {
            orderType = bundle.getInt("type", 1);
        }

        // Type 1 uses see_sub_su with hint_release_sub_2; any other type uses see_sub_pu with
        // hint_release_sub_1.
        if (orderType == 1) {
            btn_see.setText(R.string.see_sub_su);
            tv_hint_info.setText(R.string.hint_release_sub_2);
        } else {
            btn_see.setText(R.string.see_sub_pu);
            tv_hint_info.setText(R.string.hint_release_sub_1);
        }

        UserInfo userInfo = UserManager.getInstance(getActivity()).getUserInfo();

        // With no user info, tv_name keeps its layout text. A blank nickname gets only the fixed
        // greeting; otherwise the nickname and a comma are placed before it.
        if (userInfo != null) {
            String nickname = "恭喜你!";
            if (!StringUtils.isBlank(userInfo.getNickname())) {
                nickname = userInfo.getNickname() + ",恭喜你！";
            }
            ((TextView)findView(R.id.tv_name)).setText(nickname);
        }

        btn_see.setOnClickListener(new MyOrdersClickListener(this));
    }
}
