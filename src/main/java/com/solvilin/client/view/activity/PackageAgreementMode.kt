/*
 * Names the callers of the agreement screen. Because ordinals are passed, adding or reordering
 * constants changes the number every caller sends.
 */
package com.solvilin.client.view.activity

/**
 * Why the package agreement screen was opened; its ordinal travels in the "pkgScreenMode" extra.
 * Package (0, the default) is the purchase flow, whose agreement text was stored beforehand.
 */
enum class PackageAgreementMode {
    Package, PackageActivate, OutStanding, OutStandingActivate, Session, HomePending, More, BlockLiveSession
}
