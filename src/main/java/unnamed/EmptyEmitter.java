package unnamed;

public final class EmptyEmitter implements Emitter {
}
