/*
 * Contract for reading a nullable name, registering a NameListener, and observing the name as a
 * non-null j_2 of String.
 */
package app.data3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import i5.j_2;

public interface NameProvider {

    @Nullable
    String getName();

    void registerListener(NameListener listener);

    interface NameListener {}

    @NonNull
    j_2<String> observeName();

}
