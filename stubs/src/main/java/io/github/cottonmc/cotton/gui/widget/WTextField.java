// Stand-in for LibGui's WTextField.
package io.github.cottonmc.cotton.gui.widget;

import io.github.cottonmc.cotton.gui.widget.data.InputResult;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.*;

public class WTextField extends WWidget {

    private final class_2561 suggestion;
    private String text = "";
    private Predicate<String> textPredicate = text -> true;
    private Consumer<String> onChanged;

    public WTextField(class_2561 suggestion) { this.suggestion = suggestion; }
    @Override
    public void setSize(int x, int y) { super.setSize(x, 20); }

    public WTextField setTextPredicate(Predicate<String> textPredicate) {
        this.textPredicate = textPredicate;
        return this;
    }

    public void setChangedListener(Consumer<String> listener) { this.onChanged = listener; }

    @Override
    public InputResult onClick(int x, int y, int button) {
        requestFocus();
        return InputResult.PROCESSED;
    }

    /**
     * Only appends at the end, with no cursor, length limit or deletion, whereas LibGui inserts at
     * the cursor and caps the length.
     */
    @Override
    public void onCharTyped(char ch) {
        String next = text + ch;
        if (!textPredicate.test(next)) return;
        text = next;
        if (onChanged != null) onChanged.accept(text);
    }

    @Override
    public void paint(class_332 context, int x, int y, int mouseX, int mouseY) {
        context.method_25294(x, y, x + getWidth(), y + getHeight(), 0xFF000000);
        if (text.isEmpty()) context.method_51439(class_310.method_1551().field_1772, suggestion, x + 4, y + 6, 0x808080, false);
        else context.method_51433(class_310.method_1551().field_1772, text, x + 4, y + 6, 0xE0E0E0, false);
    }
}
