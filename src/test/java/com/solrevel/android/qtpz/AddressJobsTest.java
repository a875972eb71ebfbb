/*
 * Tests address handling in two parts. The first is AddressMgrActivity's list, whose rows are
 * added through AddAddressActivity's result, with the main address marked by a visible icon and
 * stored in PreferencesHelper. The second is AddAddressActivity's form, which refuses incomplete
 * input. It joins a region picked on a three-wheel dialog with the detail, contact and phone into
 * one result string.
 */
package com.solrevel.android.qtpz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.solrevel.android.qtpz.activity.AddAddressActivity;
import com.solrevel.android.qtpz.activity.AddressMgrActivity;
import com.solrevel.android.qtpz.utils.PreferencesHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AddressJobsTest extends ShopJobsBase {
    /**
     * Must be set by the test before rows, add or onRow are called.
     */
    AddressMgrActivity mgr;

    /** The rows as shown, the main one starred. */
    String rows() {
        // Lays out the window first so the ListView has built its row views; getChildCount covers
        // only the rows created on screen.
        layout(mgr.getWindow().getDecorView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < mgr.listView.getChildCount(); i++) {
            View row = child(mgr.listView, i);
            // "*" marks a row whose iv_address icon is visible; the row text is the first visible
            // text under tv_address.
            out.add((row.findViewById(R.id.iv_address).getVisibility() == View.VISIBLE ? "*" : "")
                    + texts(row.findViewById(R.id.tv_address)).get(0));
        }
        return out.toString();
    }

    void add(String address, String expected) {
        click(mgr.findViewById(R.id.tv_right));
        // The tap on tv_right must start AddAddressActivity for a result; instead of filling in
        // the form, the test hands back RESULT_OK with the address extra directly.
        Intent form = shadowOf(mgr).getNextStartedActivityForResult().intent;
        assertEquals(AddAddressActivity.class.getName(), form.getComponent().getClassName());
        shadowOf(mgr).receiveResult(form, Activity.RESULT_OK, new Intent().putExtra("address", address));
        // The whole list string is compared, so both the order of rows and the position of the
        // star count.
        waitFor(expected, () -> rows().equals(expected));
    }

    void onRow(int i, int action, String expected) {
        // The row is tapped and the window laid out again, then the action button is looked up in
        // the row at the same position.
        click(child(mgr.listView, i));
        layout(mgr.getWindow().getDecorView());
        click(child(mgr.listView, i).findViewById(action));
        waitFor(expected, () -> rows().equals(expected));
    }

    @Test
    public void addressesAddSetMainAndDelete() throws Exception {
        signIn(null);
        mgr = start(AddressMgrActivity.class);
        // The first address added becomes main without being asked; the second one does not.
        add("北京市东城区1号", "[*北京市东城区1号]");
        add("上海市黄浦区2号", "[*北京市东城区1号, 上海市黄浦区2号]");
        assertEquals("北京市东城区1号", PreferencesHelper.getInstance().getMainAddress());
        onRow(1, R.id.set_main_address_btn, "[北京市东城区1号, *上海市黄浦区2号]");
        assertEquals("上海市黄浦区2号", PreferencesHelper.getInstance().getMainAddress());
        // Deleting the main address makes the remaining one main, both in the list and in
        // PreferencesHelper.
        onRow(1, R.id.delete_address_btn, "[*北京市东城区1号]");
        assertEquals("北京市东城区1号", PreferencesHelper.getInstance().getMainAddress());
    }

    @Test
    public void addAddressPicksRegionAndReturnsJoinedAddress() throws Exception {
        AddAddressActivity add = start(AddAddressActivity.class);
        View save = add.findViewById(R.id.tv_right);
        click(save);
        add.detailView.setText("科技路1号");
        add.nameView.setText("张三");
        add.phoneView.setText("13800000000");
        click(save);
        // Two refusals: first with every field empty, then with only the region missing.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("填写不完整", toast());
        assertFalse(add.isFinishing());
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels fill from province.json, which may finish after the dialog opens, so the
        // dialog is reopened until the first wheel holds more than one entry.
        waitFor("province.json", () -> {
            click(add.cityView);
            View root = child(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), 0);
            wheels.clear();
            // The three NumberPickers for province, city and area are the children of the second
            // child of the dialog content's first view.
            for (int i = 0; i < 3; i++) wheels.add((NumberPicker) child(child(root, 1), i));
            return wheels.get(0).getDisplayedValues().length > 1;
        });
        // setValueInternal is NumberPicker's private setter; with notify set to true it fires the
        // change listener as a scroll would, so the dependent wheels refill before they are
        // turned.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(wheels.get(0), 2, true);
        turn.invoke(wheels.get(1), 1, true);
        turn.invoke(wheels.get(2), 2, true);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The third child of the dialog's top row is the button that confirms the pick and closes
        // the dialog.
        click(child(child(child(picker.findViewById(android.R.id.content), 0), 0), 2));
        assertFalse(picker.isShowing());
        assertEquals("[广东省, 深圳市, 南山区]", "[" + add.proviceView.getText() + ", " + add.cityView.getText() + ", " + add.areaView.getText() + "]");
        click(save);
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result joins province, city, area and detail, then adds the labelled contact and
        // phone.
        assertEquals("广东省深圳市南山区科技路1号 联系人：张三 联系电话：13800000000",
                shadowOf(add).getResultIntent().getStringExtra("address"));
    }
}
