/* Stand-in for the maker's base UI library (not served by any registry): the second feedback
 * screen, the same plain screen as the first. */
package com.fenghuajueli.libbasecoreui.feedback;

public class TwoFeedbackActivity extends OneFeedbackActivity {
}
