/*
 * Wraps one answer string in a new mutable one-element list; a null answer becomes that element
 * and is not rejected.
 */
package util;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the child rows of one FAQ answer: the whole answer text as a single row.
 */
public final class FaqAnswerBuilder {
    public static List<String> buildAnswer(String answer) {
        List<String> rows = new ArrayList<>();
        rows.add(answer);
        return rows;
    }
}
