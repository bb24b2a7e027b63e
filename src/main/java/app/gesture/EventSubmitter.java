/*
 * Passes its stored EventSnapshot to TouchTracker.session.addSnapshot when submit is called.
 */
package app.gesture;

class EventSubmitter{
    private EventSnapshot target;
    EventSubmitter(EventSnapshot target){this.target = target;}

    public void submit(){
        TouchTracker.session.addSnapshot(target);
    }
}
