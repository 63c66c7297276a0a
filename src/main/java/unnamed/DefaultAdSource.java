package unnamed;

/** The source AdSourceManager registers by class: a network that needs no keys of the app. */
public class DefaultAdSource extends AdSource {
}
