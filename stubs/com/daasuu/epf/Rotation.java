// Stand-in for GPUVideo's Rotation (com.daasuu.epf, the fork the app uses), which no registry serves.
// NORMAL is the only value the app uses.
package com.daasuu.epf;

public enum Rotation {
    NORMAL
}
