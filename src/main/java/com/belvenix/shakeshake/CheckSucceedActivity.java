/*
 * Confirmation screen shown after a password reset or a registration. The "type" extra picks the
 * title and tip texts, and registration also shows a message passed in the intent. The "back to
 * login" button broadcasts "receivedata" to this app's own package with the username and password
 * from the starting intent, then closes the screen.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvenix.theme.AppConfig;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

@NBSInstrumented
public class CheckSucceedActivity extends SwipeBackActivity implements
        View.OnClickListener {

    TextView tipsView;
    TextView messageView;
    TextView titleView;
    Button backButton;
    Button loginButton;
    /**
     * Type code for a password reset, also the default when the extra is missing.
     */
    final private int resetType = 1;
    /**
     * Type code for a completed registration, the only type that shows the message view.
     */
    final private int registerType = 2;
    int type;
    String username;
    String password;
    String message;

    public void initView() {
        Intent intent = getIntent();
        // Any value other than 1 or 2 leaves the title, tips and message view as the layout
        // defines them.
        type = intent.getIntExtra("type", resetType);
        username = intent.getStringExtra("username");
        password = intent.getStringExtra("pwd");

        findViewById(R.id.title).setBackgroundColor(
                Color.parseColor(AppConfig.themeColor));
        backButton = (Button) findViewById(R.id.buttonleft);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        loginButton = (Button) findViewById(R.id.buttonBackLogin);
        loginButton.setOnClickListener(this);

        messageView = (TextView) findViewById(R.id.textViewMSG);
        titleView = ((TextView) findViewById(R.id.textviewtitle));
        tipsView = (TextView) findViewById(R.id.textViewTips);
        if (type == resetType) {
            titleView.setText(R.string.title_activity_password_reset_suc);
            tipsView.setText(R.string.password_reset_succeed);
            messageView.setVisibility(View.GONE);
        } else if (type == registerType) {
            titleView.setText(R.string.title_activity_register_suc);
            tipsView.setText(R.string.register_succeed);
            messageView.setVisibility(View.VISIBLE);
            message = intent.getStringExtra("message");
            if (message != null)
                messageView.setText(message.replace("\\n", "\n"));
        }

    }

    @Override
    public void onClick(View arg0) {
        NBSEventTraceEngine.onClickEventEnter(arg0, this);
        switch (arg0.getId()) {
            case R.id.buttonleft:
                finish();
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_right_out);
                break;
            case R.id.buttonBackLogin:
                Intent intent = new Intent("receivedata");
                // setPackage restricts delivery to receivers inside this app.
                intent.setPackage(getPackageName());
                // Username and password are passed on unchanged, including null when the starting
                // intent lacked them.
                intent.putExtra("username", username);
                intent.putExtra("pwd", password);
                sendBroadcast(intent);

                finish();
                overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_right_out);
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checksucceed);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending toast so it does not appear after the screen closes.
        ToastUtil.cancel();
    }


}
