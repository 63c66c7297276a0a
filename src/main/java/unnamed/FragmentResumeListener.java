package unnamed;

/** Told when a TrackedFragment resumes. */
public interface FragmentResumeListener {
    void onResume();
}
