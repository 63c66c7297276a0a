package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Parses one value of a Lottie animation's JSON (the Lottie parser copies FloatParser, ShapeDataParser). */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
