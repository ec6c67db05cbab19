/*
 * Builds two-button tip dialogs from the same dialog_2 layout and tipDialog style. Each method
 * shows the dialog, sets the layout on its window and looks up views there. It then wires the OK
 * and cancel buttons to listeners that cancel the dialog and run the matching Runnable if it is
 * not null. The variants differ only in the text they fill in: the titled one sets both title and
 * content, the default one keeps the layout's own text, and the call one sets a fixed title with
 * the phone number as content.
 */
package com.valsavel.chemistry.framework;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.valsavel.chemistry.R;

public class DialogUtils {	
   public static void showTitledDialog(Context context, String title, String content,  Runnable ok, Runnable cancel) {
	   Dialog dialog = new Dialog(context, R.style.tipDialog);
	   dialog.show();
	   Window window = dialog.getWindow();
	   // The button and text ids used below must exist in this layout, or findViewById returns
	   // null and the following setter call throws.
	   window.setContentView(R.layout.dialog_2);
	   
	   TextView content_ = (TextView) window.findViewById(R.id.tv_dialog_content);
	   content_.setText(content);
	   
	   TextView title_ = (TextView) window.findViewById(R.id.tv_dialog_tip);
	   title_.setText(title);
	   
	   Button btnOk = (Button)window.findViewById(R.id.btn_dialog_ok);//确定
	   Button btnCancel = (Button)window.findViewById(R.id.btn_dialog_cancel);//取消
	   
	   btnOk.setOnClickListener(new TitledDialogOkListener(dialog, ok));
	   btnCancel.setOnClickListener(new TitledDialogCancelListener(dialog, cancel));
   }
   
   public static void showDefaultDialog(Context context, Runnable ok, Runnable cancel) {
	   Dialog dialog = new Dialog(context, R.style.tipDialog);
	   dialog.show();
	   Window window = dialog.getWindow();
	   window.setContentView(R.layout.dialog_2);
	   
	   Button btnOk = (Button)window.findViewById(R.id.btn_dialog_ok);//确定
	   Button btnCancel = (Button)window.findViewById(R.id.btn_dialog_cancel);//取消
	   
	   // Either Runnable may be null; that button then only closes the dialog.
	   btnOk.setOnClickListener(new DefaultDialogOkListener(dialog, ok));
	   btnCancel.setOnClickListener(new DefaultDialogCancelListener(dialog, cancel));
   }
   
   public static void showCallDialog(Context context, String phoneNumber, Runnable ok, Runnable cancel) {
	   Dialog dialog = new Dialog(context, R.style.tipDialog);
	   dialog.show();
	   Window window = dialog.getWindow();
	   window.setContentView(R.layout.dialog_2);
	   
	   Button btnOk = (Button)window.findViewById(R.id.btn_dialog_ok);//确定
	   Button btnCancel = (Button)window.findViewById(R.id.btn_dialog_cancel);//取消
	   
	   TextView title = (TextView) window.findViewById(R.id.tv_dialog_tip);
	   title.setText("拨打电话");
	   TextView content = (TextView) window.findViewById(R.id.tv_dialog_content);
	   content.setText(phoneNumber);
	   
	   btnOk.setOnClickListener(new CallDialogOkListener(dialog, ok));
	   btnCancel.setOnClickListener(new CallDialogCancelListener(dialog, cancel));
   }  
}
