/*
 * Root singleton Hilt component for the whole application. It implements ApplicationInjector,
 * which the application base class uses for injection. It also implements entry points declared by
 * classes in the session, pricing, fencing, job type and lawn size packages, so code that is not
 * injected can read shared objects from this one component. Finally, it carries the builder entry
 * points Hilt uses to create activity-retained and service child components, along with the
 * fragment context flag.
 */
package app.di.component;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import fenceitems.FenceItemHelper.FenceItemEntryPoint;
import fencing.BodyHelper.BodyEntryPoint;
import fencing.FenceHelper.FenceEntryPoint;
import fencing.PlanHelper.PlanEntryPoint;
import jobtype.JobTypeHelper.JobTypeEntryPoint;
import melrorix.LawnSizeRepository.LawnSizeEntryPoint;
import powerwashpricing.DalteMexHelper.DalteMexEntryPoint;
import pricing.FenceGateHelper.FenceGateEntryPoint;
import pricing.MowingHelper.ElmowEntryPoint;
import pricing.MowingHelper.MowzEntryPoint;
import pricing.RemoteConfigHelper.RemoteEntryPoint;
import session.TokenService.TokenServiceEntryPoint;

public abstract class SingletonInjectionComponent implements ApplicationInjector,TokenServiceEntryPoint,DalteMexEntryPoint,JobTypeEntryPoint,LawnSizeEntryPoint,FenceGateEntryPoint,ElmowEntryPoint,MowzEntryPoint,RemoteEntryPoint,FenceItemEntryPoint,FenceEntryPoint,PlanEntryPoint,BodyEntryPoint,FragmentGetContextFix.FragmentGetContextFixEntryPoint,HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,ServiceComponentManager.ServiceComponentBuilderEntryPoint,SingletonComponent,GeneratedComponent {
}
