/*
 * Checks the generated view binding of the camera setting screen under Robolectric. Inflating it
 * must fill every public instance field, make the parent layout the root, and expose the included
 * toolbar as its own binding. Rebinding a tree that lacks one view must throw a
 * NullPointerException whose message ends with that view's id name, whether the view sits in the
 * screen itself or inside the toolbar include.
 */
package com.fenrofen.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrofen.base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityCameraSettingBindingTest {

    @Test
    public void inflateBindsEveryView() throws Exception {
        ActivityCameraSettingBinding binding = inflate();
        // getFields lists only public fields; static ones are skipped because they hold nothing
        // per inflated tree.
        for (Field field : ActivityCameraSettingBinding.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                assertNotNull(field.getName(), field.get(binding));
            }
        }
        assertSame(binding.layoutActivityParent, binding.getRoot());
        assertEquals(R.id.layout_activity_parent, binding.getRoot().getId());
        assertEquals(R.id.tool_bar, binding.toolBar.getRoot().getId());
        // The toolbar include's root is the toolbar view itself, so both getters must return one
        // object.
        assertSame(binding.toolBar.getRoot(), binding.toolBar.toolbar);
        // tv_title belongs to the included layout, yet lookup from the screen root finds that same
        // view, so the include sits in the one tree.
        assertSame(binding.getRoot().findViewById(R.id.tv_title), binding.toolBar.tvTitle);
    }

    @Test
    public void missingViewThrowsNamingIt() {
        // Each check inflates a fresh tree, since assertMissing removes a view for good.
        assertMissing(inflate().tvShareSn, "tv_share_sn");
        // a toolbar include without one of its views fails inside ActivityActionbarBinding
        assertMissing(inflate().toolBar.ivBack, "iv_back");
    }

    private static void assertMissing(View view, String idName) {
        // The root is taken before removal; once detached, getRootView would return the view
        // itself.
        View root = view.getRootView();
        ((ViewGroup) view.getParent()).removeView(view);
        try {
            ActivityCameraSettingBinding.bind(root);
            fail("bound without " + idName);
        } catch (NullPointerException e) {
            // Messages end like "…:id/tv_share_sn", so only the suffix is compared.
            assertTrue(e.getMessage(), e.getMessage().endsWith(":id/" + idName));
        }
    }

    private static ActivityCameraSettingBinding inflate() {
        return ActivityCameraSettingBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
    }
}
