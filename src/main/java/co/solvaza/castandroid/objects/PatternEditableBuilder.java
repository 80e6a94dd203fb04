/*
 * Turns text into coloured, clickable spans: callers register regex patterns, each with an
 * optional colour and click listener, and build() or into() then scans the text. Every match of
 * every pattern gets its own PatternClickSpan, which applies the colour, removes the underline
 * and, on click, hands the matched text to the listener. Patterns are applied in the order they
 * were added, and matches from different patterns may overlap because each span is set
 * independently of the others.
 */
package co.solvaza.castandroid.objects;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class PatternEditableBuilder {
    /**
     * Registered specs in insertion order; build reads this list on every call, so patterns added
     * later also apply to later builds.
     */
    public ArrayList<PatternSpec> patterns = new ArrayList<>();

    public static abstract class PatternStyle {
        public int color;

        public PatternStyle(@ColorInt int color) {
            this.color = color;
        }
    }

    public interface OnPatternClickListener {
        void onMatch(String text);
    }

    public class PatternSpec {

        public Pattern pattern;
        public PatternStyle style;
        public OnPatternClickListener listener;

        public PatternSpec(Pattern pattern, PatternStyle style, OnPatternClickListener listener) {
            this.pattern = pattern;
            this.style = style;
            this.listener = listener;
        }
    }

    public class PatternClickSpan extends ClickableSpan {

        public PatternSpec spec;

        public PatternClickSpan(PatternSpec spec) {
            this.spec = spec;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The colour has to go into linkColor before super.updateDrawState, which copies
            // linkColor into the paint colour; the underline that super turns on is then switched
            // off.
            if (spec.style != null) {
                ds.linkColor = spec.style.color;
            }
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (spec.listener != null) {
                TextView view = (TextView) widget;
                // Relies on the span sitting in a TextView whose text is Spanned, as into()
                // arranges; the clicked text is rebuilt from the span's current start and end.
                Spanned spanned = (Spanned) view.getText();
                int start = spanned.getSpanStart(this);
                int end = spanned.getSpanEnd(this);
                CharSequence text = spanned.subSequence(start, end);
                spec.listener.onMatch(text.toString());
            }
            widget.invalidate();
        }
    }


    public PatternEditableBuilder addPattern(Pattern pattern, PatternStyle style, OnPatternClickListener listener) {
        patterns.add(new PatternSpec(pattern, style, listener));
        return this;
    }

    public PatternEditableBuilder addPattern(Pattern pattern, OnPatternClickListener listener) {
        return addPattern(pattern, (PatternStyle) null, listener);
    }

    public PatternEditableBuilder addPattern(Pattern pattern, PatternStyle style) {
        return addPattern(pattern, style, null);
    }

    public PatternEditableBuilder addPattern(Pattern pattern) {
        // The cast selects the PatternStyle overload; a bare null would be ambiguous with the
        // listener overload.
        return addPattern(pattern, (PatternStyle) null);
    }


    public PatternEditableBuilder addPattern(Pattern pattern, @ColorInt int color) {
        return addPattern(pattern, color, null);
    }

    public PatternEditableBuilder addPattern(Pattern pattern, @ColorInt int color, OnPatternClickListener listener) {
        // An empty anonymous subclass is needed because PatternStyle is abstract.
        return addPattern(pattern, new PatternStyle(color) {
        }, listener);
    }


    public SpannableStringBuilder build(CharSequence sequence) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);
        for (PatternSpec spec : patterns) {
            // Matching runs on the builder, and spans never change its characters, so earlier
            // patterns never alter what later patterns match.
            Matcher matcher = spec.pattern.matcher(builder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Example: for "call @amy now" and the pattern @\w+, the match runs from 5 to 9,
                // so "@amy" becomes one span.
                builder.setSpan(new PatternClickSpan(spec), start, end, 0);
            }
        }
        return builder;
    }

    public void into(TextView view) {
        // Reads the view's current text, so calling into twice on the same view adds a second set
        // of spans over the first.
        view.setText(build(view.getText()));
        // Without LinkMovementMethod, touches on the text never reach ClickableSpan.onClick.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
