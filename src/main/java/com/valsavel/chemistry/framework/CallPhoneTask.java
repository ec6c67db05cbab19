/*
 * Runnable that places a phone call. It builds a call intent from a tel: URI holding the stored
 * number, then starts that intent through the fragment of the listener it was given.
 */
package com.valsavel.chemistry.framework;

import android.content.Intent;
import android.net.Uri;

class CallPhoneTask implements Runnable
{

    final OrderItemListener listener;

    private final String phone;

    CallPhoneTask(OrderItemListener listener, String phone)
    {
        this.listener = listener;
        this.phone = phone;
    }

    @Override
    public void run()
    {
        Intent intent = new Intent("android.intent.action.CALL", Uri
                .parse("tel:" + this.phone));
        this.listener.fragment.startActivity(intent);
    }
}
