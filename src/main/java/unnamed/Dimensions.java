package unnamed;

/** A size, width by height, ordered by area (what ItemFilters filters and sorts). */
public final class Dimensions implements Comparable<Dimensions> {
    public final int width;
    public final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    @Override
    public int compareTo(Dimensions other) {
        return Integer.compare(width * height, other.width * other.height);
    }
}
