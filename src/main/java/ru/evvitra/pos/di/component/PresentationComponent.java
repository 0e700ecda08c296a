/*
 * Dagger component that injects a TvBoardPresentation from PresentationModule and the provision
 * methods ApplicationComponent exposes.
 */
package ru.evvitra.pos.di.component;

import dagger.Component;

import ru.evvitra.pos.di.PerFragment;
import ru.evvitra.pos.di.module.PresentationModule;
import ru.evvitra.pos.ui.tv.board.TvBoardPresentation;

@PerFragment
@Component(dependencies = ApplicationComponent.class, modules = {PresentationModule.class})
public interface PresentationComponent {
    // Fills the given instance's @Inject members.
    void inject(TvBoardPresentation tvBoardPresentation);
}
