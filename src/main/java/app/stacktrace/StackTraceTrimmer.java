package app.stacktrace;

import java.util.HashMap;

/**
 * Implementación de {@link StackTraceFilter} que genera una versión recortada de un stack trace.
 */
public class StackTraceTrimmer implements StackTraceFilter {

    /**
     * Indicador de que se deben conservar las líneas iniciales y finales del stack trace.
     */
    public static final int HEAD_AND_TAIL = 0;
    /**
     * Indicador de que se deben eliminar los bloques repetidos del stack trace.
     */
    public static final int REMOVE_REPEATS = 1;
    /**
     * El tipo de recorte que se empleará.
     */
    public final int type;
    /**
     * El tamaño máximo de los stack trace resultantes, o el número máximo de apariciones
     * consecutivas de un bloque repetido.
     */
    public final int maxLength;

    /**
     * Crea una nueva instancia con los parámetros deseados.
     *
     * @param maxLength El tamaño máximo de los stack traces generados.
     * @param type      El algoritmo que se usará al reducir el tamaño de los stack trace.
     */
    public StackTraceTrimmer(int maxLength, int type) {
        // Any type value is accepted, and every case keeps maxLength unchanged.
        this.type = type;

        switch (this.type) {
            case HEAD_AND_TAIL:
            case REMOVE_REPEATS:
            default:
                this.maxLength = maxLength;
        }
    }

    /**
     * Recorta el stack trace con un tamaño manejable.
     *
     * @param stack El stack trace original.
     * @return El stack trace recortado.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stack) {
        // Every type other than HEAD_AND_TAIL is handled as REMOVE_REPEATS.
        switch (type) {
            case HEAD_AND_TAIL:
                return trimHeadAndTail(stack);
            default:
                return removeRepeats(stack);
        }
    }

    /**
     * Recorta el stack trace conservando las primeras y últimas líneas.
     *
     * @param stack El stack trace original.
     * @return El stack trace recortado.
     */
    private StackTraceElement[] trimHeadAndTail(StackTraceElement[] stack) {
        if (stack.length > maxLength) {
            // The odd frame goes to the head. For example, maxLength 5 keeps the first 3 and the
            // last 2 frames.
            int tailCount = maxLength / 2;
            int headCount = maxLength - tailCount;
            StackTraceElement[] trimmedTrace = new StackTraceElement[maxLength];
            System.arraycopy(stack, 0, trimmedTrace, 0, headCount);
            System.arraycopy(stack, stack.length - tailCount, trimmedTrace, headCount, tailCount);
            return trimmedTrace;
        }
        // A trace already within maxLength comes back as the same array.
        return stack;
    }

    /**
     * Elimina los bloques repetidos del stack trace, conservando como máximo {@code maxLength}
     * apariciones consecutivas de cada bloque.
     *
     * @param stack El stack trace original.
     * @return El stack trace recortado.
     */
    private StackTraceElement[] removeRepeats(StackTraceElement[] stack) {
    // Maps each frame to the last index where it was seen. A repeat at idx therefore proposes a
    // block of idx - previousIndex frames.
    HashMap<StackTraceElement, Integer> positionMap = new HashMap<>();
    StackTraceElement[] updatedTrace = new StackTraceElement[stack.length];
    int updatedCount = 0;
    // Counts the consecutive copies of the current block that are kept, counting the first copy.
    int recurrents = 1;

    for (int idx = 0; idx < stack.length; idx++) {
        StackTraceElement element = stack[idx];
        int position = idx;

        Integer previousIndex = positionMap.get(element);
        boolean repeated = previousIndex != null;
        // Comprobamos de hecho que la repetición se produzca en un bloque coincidente.
        if (repeated) {
            int size = idx - previousIndex;
            // The repeat counts only if a full block fits before the end of the trace.
            boolean matchesPrevious = idx + size <= stack.length;
            int offset = 0;
            while (matchesPrevious && offset < size) {
                matchesPrevious = stack[previousIndex + offset].equals(stack[idx + offset]);
                offset++;
            }
            if (matchesPrevious) {
                // Copies beyond maxLength are dropped whole. For example, A B A B A B with
                // maxLength 2 becomes A B A B.
                if (recurrents < maxLength) {
                    System.arraycopy(stack, idx, updatedTrace, updatedCount, size);
                    updatedCount += size;
                    recurrents++;
                }

                // Jumps to the last frame of the matched block; the loop's increment then moves
                // past it.
                idx = idx - 1 + size;
            } else {
                repeated = false;
            }
        }

        if (!repeated) {
            updatedTrace[updatedCount] = stack[idx];
            updatedCount++;
            recurrents = 1;
        }

        // Stores the index where this step started, not the one after the jump.
        positionMap.put(element, position);
    }

    StackTraceElement[] returnValue = new StackTraceElement[updatedCount];
    System.arraycopy(updatedTrace, 0, returnValue, 0, updatedCount);

    // If nothing was dropped, the input array is returned instead of the copy.
    return updatedCount < stack.length ? returnValue : stack;
}
}
