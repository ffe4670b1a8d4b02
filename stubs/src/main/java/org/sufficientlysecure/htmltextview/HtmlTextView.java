/* Stand-in for org.sufficientlysecure.htmltextview.HtmlTextView (html-textview library): a TextView whose setHtml shows the HTML as formatted text. */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }
}
