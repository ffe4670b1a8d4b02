// Stand-in for ML Kit's Text: recognized text as blocks of lines of elements (words), each with its
// bounding box in the image's pixels.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks;

    public Text(List<TextBlock> blocks) {
        this.blocks = blocks;
    }

    public String getText() {
        return join(blocks, "\n");
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    static String join(List<? extends Element> parts, String separator) {
        List<String> texts = new ArrayList<>();
        for (Element part : parts) texts.add(part.getText());
        return String.join(separator, texts);
    }

    static Rect union(List<? extends Element> parts) {
        Rect box = new Rect(parts.get(0).getBoundingBox());
        for (Element part : parts) box.union(part.getBoundingBox());
        return box;
    }

    /** A word and its box; lines and blocks are built from their words. */
    public static class Element {
        private final String text;
        private final Rect box;

        public Element(String text, Rect box) {
            this.text = text;
            this.box = box;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return box;
        }
    }

    public static class Line extends Element {
        private final List<Element> elements;

        public Line(List<Element> elements) {
            super(join(elements, " "), union(elements));
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    public static class TextBlock extends Element {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            super(join(lines, "\n"), union(lines));
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }
}
