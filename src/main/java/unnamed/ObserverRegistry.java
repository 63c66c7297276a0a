package unnamed;

import java.util.Observable;

/** The observers of a load chain (AdLoadController2): each notice reaches every observer. */
public class ObserverRegistry extends Observable {
    @Override
    public void notifyObservers(Object arg) {
        setChanged();
        super.notifyObservers(arg);
    }
}
