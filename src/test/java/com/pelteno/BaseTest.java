/*
 * Checks two rules of the base framework under Robolectric. First, that CategoryAdapter counts the
 * rows of the list it is given and reports a row click with the position and that list's element.
 * Second, that LoginPwdActivity is on the default EventBus once set up and off it after destroy.
 */
package com.pelteno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.pelteno.base.BaseAdapter;
import com.pelteno.bean.GoodsCategoryBean;
import com.pelteno.ui.activity.LoginPwdActivity;
import com.pelteno.ui.store.adapter.CategoryAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The base framework's rules that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class BaseTest {
    @Test
    public void adapterKeepsTheCallersListAndReportsClickedRows() {
        List<GoodsCategoryBean.DataBean> list = new ArrayList<>();
        // The list is filled after the adapter is built, then passed again through setList before
        // the count is checked.
        CategoryAdapter adapter = new CategoryAdapter(list, RuntimeEnvironment.getApplication());
        for (String name : new String[] {"饮用水", "茶饮"}) {
            GoodsCategoryBean.DataBean bean = new GoodsCategoryBean.DataBean();
            bean.setName(name);
            list.add(bean);
        }
        adapter.setList(list);
        assertEquals(2, adapter.getItemCount());

        Object[] clicked = new Object[2];
        adapter.setItemClick((position, bean) -> {
            clicked[0] = position;
            clicked[1] = bean;
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The holder is created for row 1's view type and bound to row 1, the way RecyclerView
        // does before a row can be clicked.
        BaseAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(holder, 1);
        // Clicking the bound row's view must report position 1 and the second bean.
        holder.itemView.performClick();
        assertEquals(1, clicked[0]);
        // assertSame requires the very object in the caller's list, not an equal copy.
        assertSame(list.get(1), clicked[1]);
    }

    @Test
    public void bindEventBusRegistersForTheScreensLife() {
        ActivityController<LoginPwdActivity> screen = Robolectric.buildActivity(LoginPwdActivity.class).setup();
        assertTrue(EventBus.getDefault().isRegistered(screen.get()));
        // Runs the lifecycle through to destroy, by which point the unregistering must have
        // happened.
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(screen.get()));
    }
}
