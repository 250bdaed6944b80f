package execution;

/** Stand-in for the camera library's camera parameters: the flash mode to apply. */
public class ExecutionTarget {
    public String flashMode;
}
