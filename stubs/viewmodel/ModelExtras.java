package viewmodel;

/** Stand-in for lifecycle's CreationExtras (lifecycle 2.3.1 lacks it). */
public class ModelExtras {
}
