// Stand-in for the FillMode of the GPUVideo fork the app uses (com.daasuu.epf), which no registry
// serves. NOSCALE is the only mode the app uses.
package com.daasuu.epf;

public enum FillMode {
    NOSCALE
}
