/*
 * Checks that the policy screen picks its text from both the locale and the application label,
 * while the title stays the privacy agreement string.
 */
package com.dormelin.weeye.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ApplicationInfo;
import android.widget.TextView;

import com.dormelin.weeye.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserPolicyActivityTest {

    @Test
    public void showsTextForLanguageAndAppLabel() {
        // The label is changed on the live ApplicationInfo, so each activity built in the loop
        // sees the new value.
        ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
        // {locale, application label, start of the text shown}
        String[][] cases = {
                {"zh", "ISIWI", "Contoso智能平台服务协议"},
                {"it", "ISIWI", "TERMINI E SERVIZI PER FABRIKAM CLOUD"},
                {"it", "Home Camera", "Service Agreement of Contoso Smart Platform"},
                {"en", "ISIWI", "Service Agreement of Contoso Smart Platform"},
        };
        // Per the table, the Italian locale shows Italian text only with the ISIWI label and
        // English text with another label, while zh gets Chinese text and en gets English.
        for (String[] c : cases) {
            RuntimeEnvironment.setQualifiers(c[0]);
            info.nonLocalizedLabel = c[1];
            UserPolicyActivity activity = Robolectric.buildActivity(UserPolicyActivity.class).setup().get();

            TextView policy = activity.findViewById(R.id.tv_policy);
            assertTrue(c[0] + "/" + c[1], policy.getText().toString().startsWith(c[2]));
            assertEquals(activity.getString(R.string.user_register_privacy_agreement),
                    activity.title.getText().toString());
        }
    }
}
