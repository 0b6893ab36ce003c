/*
 * Stand-in for android.arch.lifecycle:viewmodel's ViewModel: a small replacement written for this
 * app, not the library's code (the viewmodel artifact is not served).
 */
package android.arch.lifecycle;

/**
 * Data for a screen, kept by ViewModelProviders for as long as its activity lives.
 */
public abstract class ViewModel {
}
