/*
 * Stand-in for the pers.like framework's BaseActivity: a small replacement written for this app,
 * not the framework's code (the framework is not served anywhere).
 */
package pers.like.framework.main.ui.component;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base activity with route navigation and a toolbar whose back arrow closes the screen.
 */
public class BaseActivity extends AppCompatActivity {

    public void navigate2(String path) {
        ARouter.getInstance().build(path).navigation(this);
    }

    public void bindToolbarWithBack(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> finish());
    }
}
