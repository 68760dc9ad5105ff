// Stand-in for android.databinding.DataBindingComponent, which the data binding compiler generates
// for an app that declares instance binding adapters. This app declares only static ones, so the
// component carries nothing.
package android.databinding;

public interface DataBindingComponent {
}
