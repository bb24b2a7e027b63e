/*
 * Inflates the gender layout, ties its footer to the SelectGender step, and turns a footer press
 * into a gender value for the flow fragment.
 */
package com.dorrenia.wish.activity.signup.redesign;

import android.view.View;
import android.widget.RadioGroup;

import com.dorrenia.home.R;
import com.dorrenia.wish.auth.SimpleBaseFragment;

/**
 * The sign-up step that asks for the user's gender (SignupStep.SelectGender); the footer shows the
 * step's content page and its button sends the choice (0 female, 1 male) with the profile.
 */
public class SignupGenderPage extends AbstractSignupPage {

    public SignupGenderPage(SimpleBaseFragment activity, SignupFlowFragment signupFlowFragment) {
        super(activity, signupFlowFragment);
    }

    @Override
    public int getLoadingContentLayoutResourceId() {
        return R.layout.signup_gender_page;
    }

    @Override
    public void initializeLoadingContentView(View view) {
        SignupFlowFooterView footer = view.findViewById(R.id.signup_gender_page_footer);
        RadioGroup genders = view.findViewById(R.id.signup_gender_page_genders);
        bindFooter(SignupFlowFragment.SignupStep.SelectGender, footer);
        // The choice is read when the footer fires. getCheckedRadioButtonId returns -1 when
        // nothing is checked, so no choice sends 0, as the female button does; only the male
        // button sends 1.
        footer.setFooterManager(() -> flowFragment.updateGender(
                genders.getCheckedRadioButtonId() == R.id.signup_gender_page_male ? 1 : 0));
    }
}
