package unnamed;

import java.util.LinkedHashSet;

/**
 * The paths picked in a browse dialog, in the order they were picked; the caller hands it in
 * and reads it back after the dialog closes.
 */
class SelectedItems extends LinkedHashSet<String>
{
}
