/*
 * Hosts four tab fragments in one container and switches between them from a RadioGroup. initView
 * starts an update check, creates all four fragments up front and shows the home one. showFragment
 * adds a fragment on first use and afterwards only shows it, hiding whichever was current, so a
 * hidden tab keeps its views and state. Exiting needs two back presses within two seconds, and an
 * intent with the boolean extra "exit" opens LoginActivity and finishes this activity.
 */
package com.lanritor.weibilin.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.lanritor.weibilin.R;
import com.lanritor.weibilin.app.MyApplication;
import com.lanritor.weibilin.base.BaseActivity;
import com.lanritor.weibilin.ui.login.LoginActivity;
import com.lanritor.weibilin.utils.Logger;
import com.lanritor.weibilin.utils.UpdateManager;

public class MainActivity extends BaseActivity {

    @BindView(R.id.frag_container)
    FrameLayout fragContainer;
    @BindView(R.id.tab_zhuye)
    RadioButton tabZhuye;
    @BindView(R.id.tab_makemony)
    RadioButton tabMakemony;
    @BindView(R.id.tab_guanzhu)
    RadioButton tabGuanzhu;
    @BindView(R.id.tab_mine)
    RadioButton tabMine;
    @BindView(R.id.tab_root)
    RadioGroup tabRoot;
    private ZhuYeFragment zhuYeFragment;
    private MakeMonyFragment makeMonyFragment;
    private GuanZhuFragment guanZhuFragment;
    private MineFragment mineFragment;
    /**
     * The fragment last passed to showFragment; it is null only before the first call, so the
     * first transaction hides nothing.
     */
    private  Fragment mCurrentFragment = null;
    private FragmentManager manager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        UpdateManager updateManager = new UpdateManager(this);//版本更新
        updateManager.checkUpdate();
        zhuYeFragment = ZhuYeFragment.newInstance();
        guanZhuFragment = GuanZhuFragment.newInstance();
        makeMonyFragment = MakeMonyFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        manager = getSupportFragmentManager();
        // Called before the listener is set, so the home tab appears without going through a
        // checked-change event.
        showFragment(zhuYeFragment);
        tabRoot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tab_zhuye:
                        showFragment(zhuYeFragment);
                        break;

                    case R.id.tab_makemony:
                        showFragment(makeMonyFragment);
                        break;

                    case R.id.tab_guanzhu:
                        showFragment(guanZhuFragment);
                        break;
                    case R.id.tab_mine:
                        showFragment(mineFragment);
                        break;
                }
            }
        });
    }

    /**
     * A null fragment is only logged. Otherwise the add-or-show and the hide of the previous
     * fragment go into one transaction.
     */
    public void showFragment(Fragment fragment) {
        if (fragment == null) {
            Logger.i("rongtu", "fragment未添加");
        } else {
            FragmentTransaction transaction = manager.beginTransaction();
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.frag_container, fragment);
            }
            if (mCurrentFragment!=null) {
                transaction.hide(mCurrentFragment);
            }
            // commit is asynchronous, but mCurrentFragment is updated at once, so a quick second
            // switch still hides this fragment.
            transaction.commit();
            mCurrentFragment=fragment;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // instance state is deliberately not saved
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按两次退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // For example, presses at 10.0 s and 11.5 s: the first shows the toast, and the second
        // comes 1500 ms later and exits. A press at 12.5 s instead would show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出蚂蚁圈子", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            // The application's exit runs first, then System.exit(0) ends the process.
            MyApplication.getInstance().exit();
            System.exit(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // From here on, getIntent() returns this new intent.
        setIntent(intent);
        // A reused instance receiving exit=true moves to LoginActivity and closes; any other
        // intent is only stored.
        boolean exit = intent.getBooleanExtra("exit", false);
        if (exit) {
            startActivity(new Intent(MainActivity.this,LoginActivity.class));
            finish();
        }
    }
}
