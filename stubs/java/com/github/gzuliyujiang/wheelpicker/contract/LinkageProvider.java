/* Small working replacement of the AndroidPicker wheel-picker library (not available here): NumberPicker columns in a Dialog. */
package com.github.gzuliyujiang.wheelpicker.contract;

import java.util.List;

/**
 * Data of a three-column linkage picker. Items are shown by toString(). The picker calls
 * linkageSecondData(first) whenever the first column changes and linkageThirdData(first, second) whenever
 * the first or second column changes, so the last call holds the indices of the picked items.
 */
public interface LinkageProvider {
    default boolean firstLevelVisible() { return true; }

    default boolean thirdLevelVisible() { return true; }

    List<?> provideFirstData();

    List<?> linkageSecondData(int firstIndex);

    List<?> linkageThirdData(int firstIndex, int secondIndex);

    default int findFirstIndex(Object firstValue) { return 0; }

    default int findSecondIndex(int firstIndex, Object secondValue) { return 0; }

    default int findThirdIndex(int secondIndex, Object thirdValue) { return 0; }
}
