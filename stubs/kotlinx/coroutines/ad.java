// Stands in for kotlinx.coroutines.CoroutineScope (shrunk name kotlinx.coroutines.ad).
package kotlinx.coroutines;

public interface ad extends CoroutineScope {
}
